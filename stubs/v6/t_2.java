// Stand-in for an obfuscated copy of CanHub's CropImageView.OnCropImageCompleteListener (the crop activity is the one the build uses).
package v6;

public interface t_2 {
}
