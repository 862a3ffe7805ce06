package app.di2

/** The application-level component's own type, apart from the entry points it serves. */
interface DependencyComponent
