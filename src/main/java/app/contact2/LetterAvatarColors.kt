package app.contact2

/** The background colours of letter avatars: Material 700 shades at 80 % opacity, picked by the name's hash. */
object LetterAvatarColors {
    val avatarColors = longArrayOf(
        0xCCD32F2F, // red
        0xCCC2185B, // pink
        0xCC1976D2, // blue
        0xCC0288D1, // light blue
        0xCC0097A7, // cyan
        0xCC00796B, // teal
        0xCC388E3C, // green
        0xCC689F38, // light green
        0xCCF57C00, // orange
        0xCCE64A19, // deep orange
    )
}
