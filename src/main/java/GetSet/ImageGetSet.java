/*
 * Lazily created single instance that holds one Bitmap for the whole process; each setImage call
 * replaces the image the next getImage returns.
 */
package GetSet;

import android.graphics.Bitmap;

public class ImageGetSet {
    private static ImageGetSet instance;
    Bitmap image;

    public static ImageGetSet getInstance() {
        if(instance == null){
            instance = new ImageGetSet();
        }
        return instance;
    }
    public void setImage(Bitmap image){
        this.image = image;
    }
    public Bitmap getImage(){
        return image;
    }
}
