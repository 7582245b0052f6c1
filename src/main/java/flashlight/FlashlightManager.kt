package flashlight

/** The flash preview of the settings screen is the one PreviewManager. */
typealias FlashlightManager = PreviewManager
