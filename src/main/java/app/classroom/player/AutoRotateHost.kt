package app.classroom.player

/** A screen whose player follows the device's rotation (AutoRotateListener): the classroom. */
interface AutoRotateHost
