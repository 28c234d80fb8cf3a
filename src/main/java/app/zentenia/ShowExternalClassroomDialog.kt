/*
 * An action requesting the external-classroom dialog for the given url.
 */
package app.zentenia

data class ShowExternalClassroomDialog(val url: String) : ZenteNiaAction()
