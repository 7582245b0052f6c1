package app.rating

/** One star of the rating prompt; [value] is the rating (1 to 5) it stands for. */
class StarItem(val value: Int)
