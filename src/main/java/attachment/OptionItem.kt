package attachment

/** One choice of a single-choice list, e.g. the dark or light theme: its label and whether it is the chosen one. */
class OptionItem(
    @JvmField val titleRes: Int,
    @JvmField var selected: Boolean
)
