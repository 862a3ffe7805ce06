package overlay

/** Hilt entry point of CallingOverlayService (it has no injected fields). */
interface CallingOverlayServiceInjector

/** Hilt entry point of MyCallScreeningService. */
interface CallScreeningServiceInjector

/** Hilt entry point of OverlayService. */
interface OverlayServiceInjector
