/*
 * Part of the services replacement (see ServicesReplacement): the operations for preventive-action records.
 */
package com.info.preventiveindore.replacement;

final class PreventiveOperations {

    private PreventiveOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
