/*
 * Part of the services replacement (see ServicesReplacement): the operations for the criminal search (register and DCM criminals).
 */
package com.info.preventiveindore.replacement;

final class CriminalSearchOperations {

    private CriminalSearchOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
