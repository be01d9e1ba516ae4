package com.mm.network

/**
 * A remote data source is used to fetch data from network sources.
 */
interface MMRemoteDataSource
