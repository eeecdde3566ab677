/*
 * Serializable holder for one string array, sound_file; the getter returns the same array
 * reference that the setter stored.
 */
package GetSet;

import java.io.Serializable;

public class SoundFileGeteSet implements Serializable {
    String[] sound_file;

    public String[] getSound_file() {
        return sound_file;
    }

    public void setSound_file(String[] sound_file) {
        this.sound_file = sound_file;
    }
}
