/*
 * Describes the CropRect class to a descriptor framework by index rather than by name. The init
 * block builds one class annotation and four mutable, DoubleType-annotated properties, each
 * carrying its index and this object as accessor. The framework then calls getValueAt or
 * setValueAt with that index to reach the matching CropRect field.
 */
package galdedex

import app.dispatch2.DoubleType
import expo.modules.imagemanipulator.CropRect
import reflect.ClassRef
import annotations.CropRectAnnotation
import descriptors.ClassDescriptor
import descriptors.DescriptorDefaults
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyType

object CropRectDescriptor : PropertyAccessor {

	val descriptor: ClassDescriptor

	init {
		val classAnnotations = arrayOf(
			ClassRef(CropRectAnnotation::class.java)
		)

		// Each index must match its branch in getValueAt and setValueAt, so index 2 reads and
		// writes width.
		val properties = arrayOf(
			PropertyDescriptor(name = "originX", annotations = arrayOf(ClassRef(DoubleType::class.java)), type = PropertyType.MUTABLE, index = 0, accessor = this),
			PropertyDescriptor(name = "originY", annotations = arrayOf(ClassRef(DoubleType::class.java)), type = PropertyType.MUTABLE, index = 1, accessor = this),
			PropertyDescriptor(name = "width", annotations = arrayOf(ClassRef(DoubleType::class.java)), type = PropertyType.MUTABLE, index = 2, accessor = this),
			PropertyDescriptor(name = "height", annotations = arrayOf(ClassRef(DoubleType::class.java)), type = PropertyType.MUTABLE, index = 3, accessor = this)
		)

		descriptor = ClassDescriptor(
			clazz = CropRect::class.java,
			annotations = classAnnotations,
			properties = properties,
			functions = DescriptorDefaults.annotations
		)
	}

	/**
	 * A null or non-CropRect receiver fails the cast, and index 4 throws IndexOutOfBoundsException
	 * with message "4".
	 */
	override fun getValueAt(index: Int, receiver: Any?): Any? {
		return when (index) {
			0 -> (receiver as CropRect).originX
			1 -> (receiver as CropRect).originY
			2 -> (receiver as CropRect).width
			3 -> (receiver as CropRect).height
			else -> throw IndexOutOfBoundsException(index.toString())
		}
	}

	/**
	 * The value must already be a Double, since a null or Int value fails the cast before any
	 * field changes.
	 */
	override fun setValueAt(index: Int, receiver: Any?, value: Any?) {
		when (index) {
			0 -> (receiver as CropRect).originX = value as Double
			1 -> (receiver as CropRect).originY = value as Double
			2 -> (receiver as CropRect).width = value as Double
			3 -> (receiver as CropRect).height = value as Double
			else -> throw IndexOutOfBoundsException(index.toString())
		}
	}
}
