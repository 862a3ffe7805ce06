package injection

/** Entry point through which an activity component's parents are reached. */
interface ActivityComponentBuilder
