package gsdk.impl.account.DEFAULT

/** What a link request does: query the links, link an account, unlink one. */
enum class LinkAction {
    QUERY, LINK, UNLINK
}
