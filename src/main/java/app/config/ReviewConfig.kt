package app.config

/** Settings of the rating prompt, held by ReviewPrompt.config (nothing in the tree sets it yet). */
class ReviewConfig
