package inject

/** The application's injector entry point; the Application has no injected fields. */
interface InjectorMarker
