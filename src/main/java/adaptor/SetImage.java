/*
 * A lazily created single instance that holds one byte array, so any code can store image bytes
 * and read them later.
 */
package adaptor;

public class SetImage {
    public byte[] mInag;
    private static SetImage instance;
    public static SetImage getInstance(){
        if(instance == null){
            instance=new SetImage();
        }
        return instance;
    }
    public void setImage(byte[] mInag){
        this.mInag = mInag;
    }
    public byte[] getImage(){
        return mInag;
    }
}
