/*
 * Part of the services replacement (see ServicesReplacement): the operations for complaints.
 */
package com.info.preventiveindore.replacement;

final class ComplaintOperations {

    private ComplaintOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
