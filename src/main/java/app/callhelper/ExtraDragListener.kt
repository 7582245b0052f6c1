package app.callhelper

/**
 * A further listener a drag listener of a floating window can carry (EdgeSnapDragListener's
 * extraListener); nothing calls it yet.
 */
interface ExtraDragListener
