// Stand-in for an obfuscated copy of CanHub's CropImageView.OnSetImageUriCompleteListener (the crop activity is the one the build uses).
package v6;

public interface x_2 {
}
