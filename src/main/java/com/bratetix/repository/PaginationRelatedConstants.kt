/*
 * Shared paging settings: ten items per page, pages numbered from one.
 */
package com.bratetix.repository

object PaginationRelatedConstants {

    const val CONST_DEFAULT_PAGINATION_PAGE_SIZE = 10
    const val CONST_STARTING_PAGE_INDEX = 1

}
