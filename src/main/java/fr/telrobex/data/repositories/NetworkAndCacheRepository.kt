package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.utils.mapWithMapper
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * A repository which fetches data from the network and updates the local cache.
 * @param FetchInput the type of data used as input when fetching data from network
 * @param DataEntity the type of data returned by the network data source
 * @param DomainEntity the type of data outputed by the repository, most likely a domain entity.
 * This also is the type of entity stored in the cache
 */
abstract class NetworkAndCacheRepository<FetchInput, DataEntity, DomainEntity : Any>(
    private val networkDataSource: NetworkDataSource<in FetchInput, DataEntity>,
    private val cacheDataSource: CacheDataSource<DomainEntity>,
    private val mapper: Mapper<in DataEntity, DomainEntity>
) {
    /**
     * This reads only the cache and never starts a network fetch. Call refresh to pull new data
     * into it.
     */
    protected open fun getEntity(): Observable<DomainEntity> {
        return cacheDataSource.get()
    }

    /**
     * fetchInput defaults to null, so network sources must accept a missing input.
     */
    protected open fun refresh(fetchInput: FetchInput? = null): Completable {
        return networkDataSource.fetch(fetchInput)
            .mapWithMapper(mapper)
            .flatMapCompletable { entity ->
                if (cacheDataSource.isDifferentData(entity) || !onlySaveIfDifferent()) {
                    cacheDataSource.save(entity)
                }
                Completable.complete()
            }
    }

    protected open fun onlySaveIfDifferent(): Boolean{
        return true;
    }
}
