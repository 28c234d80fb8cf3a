package product

import course2.FlagBase
import course2.ProductFlag

/** Reads a purchase plan's type; the flag is whether the plan can be bought (any named type). */
object ProductTypeMapper {
    @JvmStatic
    fun parse(type: String?): FlagBase = ProductFlag(!type.isNullOrEmpty())
}
