/*
 * Part of the services replacement (see ServicesReplacement): the operations for DCM crime and criminal records.
 */
package com.info.preventiveindore.replacement;

final class DcmOperations {

    private DcmOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
