/*
 * Declares how scrollable content reports its start position and scrollability.
 */
package fr.telrobex.presentation.web;

public interface ContentScrollStatus {
    int getScrollStartPosition();
    boolean isContentScrollable();
}
