package app.navigation

/** A message of the support chat: the type of the premium route's support state, which no code reads yet. */
class ChatMessage
