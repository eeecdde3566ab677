/*
 * Immutable holder for a single name string fixed at construction.
 */
package models;

public class LearnModel {

    private String name;


    public LearnModel(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }
}
