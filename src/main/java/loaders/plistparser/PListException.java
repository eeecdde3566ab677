/*
 * Checked exception carrying a message, declared by the typed getters of the value wrappers.
 */
package loaders.plistparser;

public class PListException extends Exception {
	public PListException(String msg) {
		super(msg);
	}
}
