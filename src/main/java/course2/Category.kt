package course2

/** A purchase plan's product category: one of OrderStatus2's constants or an UnknownCategory. */
abstract class Category
