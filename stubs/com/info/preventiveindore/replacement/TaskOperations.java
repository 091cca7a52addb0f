/*
 * Part of the services replacement (see ServicesReplacement): the operations for tasks.
 */
package com.info.preventiveindore.replacement;

final class TaskOperations {

    private TaskOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
