package app.db.entity

import course2.Category2

/**
 * Implements Category2 through title and uniqueName; id, sort and parentId exist only here.
 */
data class CategoryEntity(
    /**
     * Идентификатор категории
     */
    override val id: String,
    /**
     * Значение сортировки
     */
    val sort: Int,
    /**
     * Название категории
     */
    override val title: String,
    /**
     * Уникальное имя категории
     */
    override val uniqueName: String,
    /**
     * Идентификатор родительской категории, если её нету то null
     */
    val parentId: String?,
) : Category2
