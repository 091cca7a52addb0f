/*
 * Part of the services replacement (see ServicesReplacement): the operations for the Facts API (DSR reports, jail releases).
 */
package com.info.preventiveindore.replacement;

final class FactsOperations {

    private FactsOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
