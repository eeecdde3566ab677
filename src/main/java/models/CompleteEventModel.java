/*
 * Empty marker type with no fields, so instances differ only by class.
 */
package models;

public class CompleteEventModel {
}
