/*
 * One-method callback taking a string; SelectQuizFragment casts its host activity to it.
 */
package fragment;

public interface UpdateFragmentInterface {
    void updateFragment(String from);
}
