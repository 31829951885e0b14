/*
 * Wraps a ProductModel, built either from an existing product or from separate code, name and
 * category values, and makes sure the wrapped product has usable quantities and attached coupon
 * and free-text objects. Both public constructors run initProduct, which raises quantities that
 * are not positive to 1 and creates missing objects. convertToProduct then copies this model's
 * code, name and category onto the product and fills its free-text item. It always runs for the
 * value constructor, but for a wrapped product only when its productId is not positive. The Parcel
 * constructor and writeToParcel move all fields in one fixed order.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.modules.shopping.FreeTextItem
import java.math.BigDecimal

class DatabaseProductModel : Parcelable {

  var distance : Int = 0
  /**
   * Category code as given, possibly padded. merchandiseCategoryCode returns it trimmed, while
   * toString, the parcel and convertToProduct use this raw value.
   */
  private val rawMerchandiseCategoryCode : String
  private val merchandiseCategoryId : Long
  private var score: Double = 0.0
  private val merchandiseCategoryName : String?
  private val productCode: String?
  var name: String? = null
  /**
   * This default survives only in the value constructor; the product constructor sets an empty
   * string, and the Parcel constructor reads the stored value.
   */
  var section: String? = "Quick suggestions"
  val product : ProductModel?
  val titleOn: Boolean
  var isChecked : Boolean = false

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one side alone misaligns
   * every later read. The category code must be present, or the !! throws.
   */
  private constructor(`in`: Parcel) {
    distance = `in`.readInt()
    rawMerchandiseCategoryCode = `in`.readString()!!
    merchandiseCategoryId = `in`.readLong()
    score = `in`.readDouble()
    merchandiseCategoryName = `in`.readString()
    productCode = `in`.readString()
    name = `in`.readString()
    section = `in`.readString()
    product = `in`.readParcelable(ProductModel::class.java.classLoader)
    titleOn = `in`.readByte().toInt() != 0
    isChecked = `in`.readByte().toInt() != 0
  }

  constructor(product: ProductModel) {
    this.product = product
    this.productCode = product.productCode
    this.name = "${product.name}"
    this.rawMerchandiseCategoryCode = "${product.merchandiseCategoryCode}"
    // The regex matches one backslash, so every backslash is removed: Dairy\Eggs becomes
    // DairyEggs.
    this.merchandiseCategoryName = "${product.merchandiseCategoryName}".replace("\\\\".toRegex(), "")
    this.section = ""
    this.isChecked = false
    this.merchandiseCategoryId = product.merchandiseCategoryId
    this.titleOn = product.titleOn
    initProduct()
    // A product with a positive id keeps its own fields after initProduct; any other product is
    // overwritten with this model's values.
    if(product.productId <= 0) {
      convertToProduct()
    }
  }

  constructor(productCode: String?,
              name: String?,
              merchandiseCategoryCode:String,
              merchandiseCategoryName: String,
              merchandiseCategoryId: Long,
              score: Double,
              titleOn: Boolean,
              checked: Boolean) {
    this.productCode = productCode
    this.name = name
    this.rawMerchandiseCategoryCode = merchandiseCategoryCode
    this.merchandiseCategoryName = merchandiseCategoryName.replace("\\\\".toRegex(), "")
    this.merchandiseCategoryId = merchandiseCategoryId
    this.score = score
    this.titleOn = titleOn
    this.isChecked = checked
    // A fresh product has none of these values yet, so convertToProduct runs unconditionally
    // below.
    this.product = ProductModel()
    this.product.freeTextItem = FreeTextItem()
    this.initProduct()
    this.convertToProduct()
  }

  // Category code with control characters and spaces trimmed from both ends
  val merchandiseCategoryCode: String
    get() {
      // Walks in from the front past characters at or below a space, then in from the back the
      // same way. For "  AB1 \n", startIndex stops at 2 and endIndex at 4, giving "AB1". An empty
      // or all-blank code gives "".
      val str  : CharSequence = rawMerchandiseCategoryCode
      var startIndex: Int = 0
      var endIndex: Int = str.length -1
      var startFound = false
      while (startIndex <= endIndex) {
        val index: Int = if(startFound) endIndex else startIndex
        val match = str[index] <= ' '
        if(!startFound) {
          if(!match) {
            startFound = true
          } else {
            startIndex += 1
          }
        } else {
          if(!match) {
            break
          }
          endIndex -= 1
        }
      }
      return str.subSequence(startIndex, endIndex + 1).toString()
    }

  /**
   * The wrapped product must be non-null. Default, current, price-info and minimum quantities at
   * or below 0 become 1.
   */
  private fun initProduct() {
    if (this.product!!.defaultQuantity <= 0) {
      this.product.defaultQuantity = 1
    }
    if (this.product.quantity <= 0) {
      this.product.quantity = 1
    }
    if (this.product.priceInfoQuantity <= 0) {
      this.product.priceInfoQuantity = 1
    }
    if (this.product.minQuantity <= 0) {
      this.product.minQuantity = 1
    }
    // compareTo ignores scale, so a zero such as 0.00 matches and is replaced by a zero of scale
    // 0.
    if (this.product.minQuantityPrice.compareTo(BigDecimal.ZERO) == 0) {
      this.product.minQuantityPrice = BigDecimal.valueOf(0.toLong())
    }
    if (this.product.quantityPrice.compareTo(BigDecimal.ZERO) == 0) {
      this.product.quantityPrice = BigDecimal.valueOf(0.toLong())
    }
    if (this.product.coupon == null) {
      this.product.coupon = CouponModel()
    }
    if (this.product.freeTextItem == null) {
      this.product.freeTextItem = FreeTextItem()
    }
  }

  /**
   * Copies the raw, untrimmed category code, not the trimmed one. The name becomes free text with
   * aisle 0 and price 0.0.
   */
  private fun convertToProduct() {
    this.product!!.productCode = productCode
    this.product.name = name
    this.product.merchandiseCategoryName = merchandiseCategoryName
    this.product.merchandiseCategoryCode = rawMerchandiseCategoryCode
    this.product.merchandiseCategoryId = merchandiseCategoryId

      if(this.product.freeTextItem == null){
        this.product.freeTextItem = FreeTextItem()
      }
      this.product.freeTextItem!!.freeText = name
      this.product.freeTextItem!!.freeTextMerchandiseCategoryId = merchandiseCategoryId
      this.product.freeTextItem!!.freeTextAisleId = 0
      this.product.freeTextItem!!.freeTextPrice = 0.0
  }

  /**
   * Stores an empty name if it was null, then removes every double quote, so 12" Pizza comes back
   * as 12 Pizza.
   */
  fun getName1(): String {
    if (name == null) {
      name = ""
    }
    return name!!.replace("\"".toRegex(), "")
  }

  // Property form of getName1, as some callers read it.
  val name1: String
    /**
     * The getter's default JVM name, getName1, would clash with the function above, so it is
     * renamed.
     */
    @JvmName("name1Value")
    get() = getName1()

  /**
   * Returns the raw category code, not the trimmed one.
   */
  override fun toString() = this.rawMerchandiseCategoryCode

  /**
   * Field order here must match the Parcel constructor; each boolean is written as one byte, 1 for
   * true.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.distance)
    dest.writeString(this.rawMerchandiseCategoryCode)
    dest.writeLong(this.merchandiseCategoryId)
    dest.writeDouble(this.score)
    dest.writeString(this.merchandiseCategoryName)
    dest.writeString(this.productCode)
    dest.writeString(this.name)
    dest.writeString(this.section)
    dest.writeParcelable(product, flags)
    dest.writeByte((if (titleOn) 1 else 0).toByte())
    dest.writeByte((if (isChecked) 1 else 0).toByte())
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DatabaseProductModel> = object : Parcelable.Creator<DatabaseProductModel> {
      override fun createFromParcel(`in`: Parcel) = DatabaseProductModel(`in`)
      override fun newArray(size: Int) = arrayOfNulls<DatabaseProductModel>(size)
    }
  }

}
