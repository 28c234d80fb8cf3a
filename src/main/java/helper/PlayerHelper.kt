package helper

/** The player helper the classroom screen holds for its player views (nothing is asked of it yet). */
class PlayerHelper
