package app.zentenia

/**
 * What the my-learning screen asks its fragment to do.
 */
sealed class ZenteNiaAction
