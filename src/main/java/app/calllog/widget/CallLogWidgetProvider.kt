package app.calllog.widget

/** Entry point through which the call-log widget reaches the application component. */
interface CallLogWidgetProvider
