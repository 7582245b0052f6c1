package app.callbacks

// Puts the given number into the dialpad input.
suspend fun DialpadInitCallCoroutine(fragment: DialpadFragment, number: String) {
    fragment.binding.searchEditText.setText(number)
}
