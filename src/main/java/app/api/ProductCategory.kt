package app.api

/** The category of a product in the explore and search results. */
enum class ProductCategory { COURSE }
