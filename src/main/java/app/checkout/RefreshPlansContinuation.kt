package app.checkout

// Scrolls the state by the distance between its current value and the given position.
suspend fun RefreshPlansContinuation(owner: C.M0_2, position: Int) {
    val filter = y.i0_2(7, null)
    val current: Int = owner.a.j()
    // Converts the absolute position into an offset from the current value; for example, position
    // 30 with current 12 gives 18.
    val realPosition: Int = position - current
    A7.a_2.k(owner, realPosition, filter)
}
