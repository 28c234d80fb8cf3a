package course2

/** The product status for the server's name: one of ProductStatus's constants, else an UnknownStatus. */
fun toStatus(name: String?): StatusBase = when (name) {
    "DRAFT" -> ProductStatus.DRAFT
    "FAILED" -> ProductStatus.FAILED
    "INCUBATING" -> ProductStatus.INCUBATING
    "OUT_OF_STOCK" -> ProductStatus.OUT_OF_STOCK
    "PUBLISHED" -> ProductStatus.PUBLISHED
    "SUCCESS" -> ProductStatus.SUCCESS
    else -> UnknownStatus(name.orEmpty())
}
