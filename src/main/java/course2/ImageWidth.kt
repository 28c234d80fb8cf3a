package course2

/** The preview image widths that the video dimensions carry. */
enum class ImageWidth { W300, W600, W1000 }
