/*
 * Result state wrapping one value of any type, possibly null.
 */
package app.course.paging

data class DataHolder(val data: Any?) : ResultState() {

    override fun toString(): String = "Data(data=$data)"
}
