/*
 * Picks which settings screen a PlayerSettingProps describes. It is parcelled by constant name.
 */
package com.belvalia.belvalia.data.classroom

enum class PlayerSettingType {
    None,
    Main,
    Quality,
    Subtitle,
    PlaybackSpeed
}
