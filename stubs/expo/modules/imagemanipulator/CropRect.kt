// Stand-in for expo-image-manipulator's CropRect record (origin and size of a crop, in pixels).
package expo.modules.imagemanipulator

class CropRect {
    var originX: Double = 0.0
    var originY: Double = 0.0
    var width: Double = 0.0
    var height: Double = 0.0
}
