package support

/** The rounded, pulsing text highlight of one view (roundedTextHighlights) is the diagnostics highlight controller. */
typealias RoundedHighlight = app.diagnostics.HighlightController
