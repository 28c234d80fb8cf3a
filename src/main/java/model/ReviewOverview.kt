package model

/** The head of the reviews page: the course's title, its average rating and how many rated it. */
data class ReviewOverview(val title: String, val averageRating: Double, val ratingCount: Int)
