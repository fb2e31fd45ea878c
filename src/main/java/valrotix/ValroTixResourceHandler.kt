/*
 * Keeps the locally stored offline web packages in step with the server. checkWebResource loads
 * the stored records, joins their digestVer values into one comma-separated string and sends it to
 * the server; parseResponseResources uses the reply both to delete records the server no longer
 * lists and to pick server resources whose md5 is not held locally. ResourceListObserver then
 * calls downloadResources, which fetches each package in turn, checks it against its md5, unzips
 * it next to the archive and saves its record. The resources field set by joinDigestVersions and
 * mContext set by checkWebResource are read by the later steps, so checkWebResource must run
 * first.
 */
package valrotix

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Flowable
import android.content.Context
import app.date.DigestUtil
import app.date.StringUtil
import app.date.ZipUtil
import app.logging.FileLogger
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource
import com.fenvatia.utils.common.Downloader
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.TimeUnit

class ValroTixResourceHandler {
    /**
     * Assigned only in checkWebResource; clearUnusedRecords, downloadResources and
     * downloadResource read it, so calling them first throws UninitializedPropertyAccessException.
     */
    lateinit var mContext : Context
    /**
     * Snapshot of the local records from the last joinDigestVersions call; the server reply is
     * compared with this list, not with a fresh database read.
     */
    var resources: List<YmValroTixResource> = ArrayList()

    /**
     * 校验离线包版本，下载离线包
     * 1.从数据库中加载离线包资源
     * 2.通过所有资源的ver 拼装调取获取离线包列表的接口参数
     * 3.获取离线包网络资源，保存资源信息，下载解压资源包
     */
    fun checkWebResource(applicationContext: Context) {
        // 特定 uid 不检查离线包
        if (UserInfoUtil.getInstance().storedUId == 199999999) return
        mContext = applicationContext
        val emptyDigest = Flowable.just("")
        ValroTixRepository().loadResourcesFromDb(applicationContext)
            .flatMap {
                joinDigestVersions(it)
            }
            .switchIfEmpty { emptyDigest }
            .flatMap {
                fetchResourceList(it)
            }
            .subscribe(ResourceListObserver(applicationContext, this))
    }


    /**
     * 保存本地资源列表，并拼接各资源的 digestVer
     */
    fun joinDigestVersions(it: List<YmValroTixResource>): Observable<String> {
        // Cached here so clearUnusedRecords and filterNewResources can later compare the server
        // reply with these records.
        resources = it
        var digestVers = StringBuffer()
        if (it.size > 0) {
            // Example: records with digestVer "v1" and "v2" give "v1,v2"; a single record gives
            // its digestVer with no comma.
            it.forEach { resource ->
                digestVers.append(resource.digestVer)
                if(it.indexOf(resource) + 1 < it.size) {
                    digestVers.append(",")
                }
            }
        }
        return Observable.just(digestVers.toString())
    }

    /**
     * 获取网络资源列表信息
     */
    fun fetchResourceList(it: String?): Observable<MutableList<YmValroTixResource>> {
        return ValroTixRepository().fetchOfflineResources(it).flatMap {
            parseResponseResources(it)
        }
    }

    /**
     * 解析网络返回的响应数据 ： digestVers
     */
    fun parseResponseResources(response: HttpResponse<String>): Observable<MutableList<YmValroTixResource>> {
        var resList = mutableListOf<YmValroTixResource>()
        val newList = mutableListOf<YmValroTixResource>()
        // Any result code other than 0 skips both sections and emits the empty list, so nothing is
        // downloaded.
        if (response.result.code == 0) {
            val data = response.data
            val jsonRootObj = JSONObject(data)
            // digestVers is parsed as a JSON array of strings naming the versions to keep; every
            // local record not named there is deleted.
            if (jsonRootObj.has("digestVers")) {
                val digestLists = jsonRootObj.getString("digestVers")
                if (digestLists.isNotEmpty()) {
                    val beanList = JSON.parseArray(digestLists, String::class.java)
                    clearUnusedRecords(beanList)
                }
            }
            // When resources is missing or empty, the empty list at the end is emitted instead.
            if (jsonRootObj.has("resources")) {
                var resourcesStr = jsonRootObj.getString("resources")
                if (resourcesStr.isNotEmpty()) { //netRes网络最新的资源列表
                    FileLogger.debug("tubage", "resourcesStr:" + resourcesStr)
                    val beanList = JSON.parseArray(resourcesStr, YmValroTixResource::class.java)
                    return filterNewResources(beanList)
                }
            }
        }
        return Observable.just(resList)
    }

    /**
     * 清理本地无用的资源记录
     */
    fun clearUnusedRecords(digestLists: MutableList<String>) {
        // Each local record is first marked for deletion under its digestVer and unmarked if any
        // non-empty server entry equals it. Example: local v1 and v2 with server ["v2"] deletes
        // only the v1 record.
        var deleteMap  = HashMap<String, YmValroTixResource>()
        resources.forEach {
            var localDigestVer = it.digestVer
            deleteMap.put(localDigestVer, it)
            digestLists.forEach {
                var keep = it
                if (StringUtil.hasValue(keep) && keep == localDigestVer) {
                    FileLogger.logDebug("tubage：clearDbData 遗留key = " + keep)
                    deleteMap.remove(localDigestVer)
                }
            }
        }
        deleteMap.forEach {
            FileLogger.logDebug("tubage：clearDbData 删除无用bean" + it.value)
            // Each delete runs asynchronously, so parsing continues without waiting for it.
            ValroTixRepository().deleteResource(mContext,it.value)
        }
    }

    /**
     * 筛选有更新的离线包资源列表
     */
    fun filterNewResources(netList: List<YmValroTixResource>): Observable<MutableList<YmValroTixResource>> {
        var map = HashMap<String, YmValroTixResource>()
        // An empty server list ends the chain with an error rather than an empty list, so onNext
        // and downloadResources are not reached.
        if (netList.size == 0) {
            return Observable.error(Throwable("netList is noChange!"))
        } else {
            netList.forEach {
                var netMd5 = it.md5
                var net = it
                // Each server entry is added under its md5 and removed again when any local record
                // has the same md5. Example: server md5 a and b with local b leaves only a. A
                // repeated server md5 replaces the earlier entry.
                map[netMd5] = net
                var iterator =resources.iterator()
                while (iterator.hasNext()) {
                    var localResListBean = iterator.next()
                    if (localResListBean.md5 == netMd5) {
                        map.remove(localResListBean.md5)
                        FileLogger.debug("tubage", "localResList md5 == netlist md5,removew!!!!")
                        break
                    }
                }
            }
        }
        // The order of the emitted list follows the HashMap, not the server list.
        return Observable.just(ArrayList<YmValroTixResource>(map.values))
    }

    /**
     * 下载离线包文件
     */
    fun downloadResources(resources: List<YmValroTixResource>) {
        Observable.fromIterable(resources)
            .concatMap {
                downloadResource(it)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PackageDownloadObserver(mContext))
    }
    fun downloadResource(resource : YmValroTixResource): Observable<Boolean> {
        return ValroTixRepository().downloadPackage(resource.url)
            .map {
                // The whole body is read into memory before any file is written.
                DigestUtil.readStreamToBytes(it.byteStream(),8192)
            }
            .flatMap {
                saveResourcePackage(mContext,resource,it.clone())
            }
            .delay(2000,TimeUnit.MILLISECONDS)
    }

    /**
     * 保存记录信息
     * 解压缩资源包
     */
    fun saveResourcePackage(
        context: Context,
        resource: YmValroTixResource,
        inputStram: ByteArray
    ): ObservableSource<out Boolean> {
        FileLogger.logDebug("tubage: checkAndSave checkAndSave")
        // An empty body emits false rather than an error, so the remaining downloads in
        // downloadResources still run.
        if (inputStram.size <= 0) {
            FileLogger.logError("tubage:checkAndSave inputstream null")
            return Observable.just(false)
        }
        // 文件存储路径
        val baseDir = File(context.getExternalFilesDir(null)!!.absolutePath + "/fenvatia/webresource/")
        // Layout is <external files>/fenvatia/webresource/<md5>/<digestVer>. For md5 "abc" and
        // digestVer "v2" the archive is .../abc/v2 and is extracted into .../abc. The !! throws if
        // external storage is unavailable.
        val dir = context.getExternalFilesDir(null)!!.absolutePath + "/fenvatia/webresource/" + "${resource.md5}/" + resource.digestVer
        // Both the archive path and its parent must resolve under baseDir, so an md5 or digestVer
        // containing ".." or separators cannot place files outside webresource.
        if (!isInsideDir(baseDir, File(dir)) || !isInsideDir(baseDir, File(dir.substring(0, dir.lastIndexOf("/"))))) {
            FileLogger.logError("tubage:checkAndSave 资源路径不在离线包目录内")
            return Observable.just(false)
        }
        val file = File(dir)
        // Only the md5 folder is created here; the archive file itself is written by
        // Downloader.writeAndVerifyMd5.
        if (!file.parentFile.exists()) {
            FileLogger.logError("tubage:文件不存在!")
            val mkdirs = file.parentFile.mkdirs()
            if (!mkdirs) {
                FileLogger.logError("tubage:checkAndSave mkdirs()新建文件目录失败 $mkdirs")
                return Observable.just(false)
            }
        }
        FileLogger.logDebug("tubage:downloadByUrl byteStream start writefile "+resource.md5)
        // Only a true result leads to unzipping and saving the record; false is logged as an MD5
        // mismatch and emitted as false.
        if (Downloader.writeAndVerifyMd5(ByteArrayInputStream(inputStram), dir, resource.md5)) {
            FileLogger.logDebug("tubage:downloadByUrl 保存成功！")
            // Set before saveResource so the stored record points at the archive file.
            resource.path = dir
            var file = dir.substring(0, dir.lastIndexOf("/"))
            // An unzip failure is printed and false is emitted. The record is not saved.
            try {
                FileLogger.logDebug("tubage:解压路径:$file")
                ZipUtil.unzip(dir, file);
            } catch (e: Exception) {
                e.printStackTrace()
                return Observable.just(false)
            }
            // saveResource subscribes on its own and returns at once, so the true below is emitted
            // before the insert completes.
            ValroTixRepository().saveResource(context,resource)
        } else {
            FileLogger.logError("tubage:下载离线包 MD5 error!")
            return Observable.just(false)
        }
        return Observable.just(true)
    }

    private fun isInsideDir(base: File, target: File): Boolean {
        // The trailing separator stops a sibling such as webresource2 from matching webresource
        // and makes base itself count as outside; canonicalPath resolves ".." and symbolic links
        // before the comparison.
        val basePath = base.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }
}
