// Stand-in for the Ximalaya open SDK: instead of the content server, answers from the local catalogue
// /ximalaya-catalogue.tsv (albums of category 16; tracks derived from each album's track count),
// paging, filtering, sorting and searching by the request map, delivered through a main-thread Handler.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's CommonRequest, which asks the Ximalaya open platform over the network, this
 * stub answers every call from the bundled catalogue file, so results never change between runs.
 */
public final class CommonRequest {
  static final int BAD_PARAM = 400, NOT_FOUND = 404;
  static final long CATEGORY = 16;

  private CommonRequest() {
  }

  /** A request the catalogue cannot answer: reported through onError(code, message). */
  static final class Bad extends Exception {
    private static final long serialVersionUID = 1L;
    final int code;

    Bad(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  interface Call<T> {
    T run(Map<String, String> p) throws Bad;
  }

  interface Keep {
    boolean keep(Entry e);
  }

  static final class Entry {
    final Album album;
    final List<String> tags;
    final long plays, updated;
    final int trackCount;

    Entry(String[] f) {
      album = new Album(Long.parseLong(f[0]), f[1], f[7], f[6]);
      tags = Arrays.asList(f[2].split(","));
      plays = Long.parseLong(f[3]);
      updated = Long.parseLong(f[4]);
      trackCount = Integer.parseInt(f[5]);
    }

    long id() {
      return album.getId();
    }

    /**
     * Tracks are made up, not stored: for album 7 and n = 2 the id is 70002, the title ends in
     * 第3段, the duration is 60 + (70002 * 37) % 480 = 534 s, and the play count is plays / 4 + 26.
     */
    Track track(int n) {
      long id = id() * 10000 + n;
      return new Track(id, album.getAlbumTitle() + " 第" + (n + 1) + "段", n,
          60 + (int) ((id * 37) % 480), (int) (plays / (n + 2) + n * 13));
    }
  }

  /**
   * Loaded once when the class initialises; an unreadable file throws here, so the first use of
   * the class fails with ExceptionInInitializerError instead of each call reporting onError.
   */
  static final List<Entry> CATALOGUE = load();

  private static List<Entry> load() {
    List<Entry> all = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(
        CommonRequest.class.getResourceAsStream("/ximalaya-catalogue.tsv"), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (!line.isEmpty() && !line.startsWith("#")) all.add(new Entry(line.split("\t", 8)));
      }
    } catch (Exception e) {
      throw new IllegalStateException("cannot read /ximalaya-catalogue.tsv", e);
    }
    return Collections.unmodifiableList(all);
  }

  /**
   * The lookup runs at once on the caller's thread, and only the callback is posted to the main
   * looper, so a bad request is found before this method returns.
   */
  private static <T> void answer(Map<String, String> p, IDataCallBack<T> cb, Call<T> call) {
    Handler main = new Handler(Looper.getMainLooper());
    try {
      T result = call.run(p == null ? Collections.<String, String>emptyMap() : p);
      main.post(() -> cb.onSuccess(result));
    } catch (Bad e) {
      main.post(() -> cb.onError(e.code, e.getMessage()));
    }
  }

  static long num(Map<String, String> p, String key) throws Bad {
    try {
      return Long.parseLong(p.get(key).trim());
    } catch (RuntimeException e) {
      throw new Bad(BAD_PARAM, "missing or non-numeric parameter " + key + ": " + p.get(key));
    }
  }

  static int positive(Map<String, String> p, String key) throws Bad {
    long v = num(p, key);
    if (v < 1 || v > Integer.MAX_VALUE) throw new Bad(BAD_PARAM, "parameter " + key + " must be >= 1: " + v);
    return (int) v;
  }

  static Entry find(long id) {
    for (Entry e : CATALOGUE) if (e.id() == id) return e;
    return null;
  }

  static Entry album(long id) throws Bad {
    Entry e = find(id);
    if (e == null) throw new Bad(NOT_FOUND, "unknown album id " + id);
    return e;
  }

  /** Catalogue entries that pass keep, sorted: 1 most played, 2 newest, else by id (ties by id). */
  static List<Entry> select(Keep keep, long order) {
    List<Entry> list = new ArrayList<>();
    for (Entry e : CATALOGUE) if (keep.keep(e)) list.add(e);
    Collections.sort(list, (x, y) -> {
      int c = order == 1 ? Long.compare(y.plays, x.plays) : order == 2 ? Long.compare(y.updated, x.updated) : 0;
      return c != 0 ? c : Long.compare(x.id(), y.id());
    });
    return list;
  }

  static <T> List<T> page(List<T> all, int page, int count) {
    int from = (int) Math.min(all.size(), (long) (page - 1) * count);
    return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + count)));
  }

  static List<Album> albums(List<Entry> entries) {
    List<Album> out = new ArrayList<>();
    for (Entry e : entries) out.add(e.album);
    return out;
  }

  static int pages(int total, int count) {
    return (total + count - 1) / count;
  }

  /** category_id, count, page, calc_dimension (1 most played, 2 newest, 3 catalogue order), tag_name. */
  public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callback) {
    answer(params, callback, CommonRequest::albumList);
  }

  static AlbumList albumList(Map<String, String> p) throws Bad {
    // Only category 16 exists here; any other category_id gives an empty page rather than that
    // category's albums.
    boolean inCategory = num(p, "category_id") == CATEGORY;
    int count = positive(p, "count"), page = positive(p, "page");
    long dim = num(p, "calc_dimension");
    if (dim < 1 || dim > 3) throw new Bad(BAD_PARAM, "calc_dimension must be 1, 2 or 3: " + dim);
    String tag = p.get("tag_name");
    List<Entry> list = select(e -> inCategory && (tag == null || tag.isEmpty() || e.tags.contains(tag)), dim);
    return new AlbumList(albums(page(list, page, count)), page, pages(list.size(), count), list.size(), tag);
  }

  /** album_id, sort (asc / desc by order number), page, count. */
  public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callback) {
    answer(params, callback, CommonRequest::tracks);
  }

  static TrackList tracks(Map<String, String> p) throws Bad {
    Entry e = album(num(p, "album_id"));
    int count = positive(p, "count"), page = positive(p, "page");
    boolean desc = "desc".equals(p.get("sort"));
    List<Track> out = new ArrayList<>();
    for (long i = (long) (page - 1) * count; i < Math.min(e.trackCount, (long) page * count); i++) {
      out.add(e.track((int) (desc ? e.trackCount - 1 - i : i)));
    }
    return new TrackList(out, pages(e.trackCount, count));
  }

  /** ids: album ids, comma separated; answered in that order. */
  public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callback) {
    answer(params, callback, CommonRequest::batch);
  }

  static BatchAlbumList batch(Map<String, String> p) throws Bad {
    String ids = p.get("ids");
    if (ids == null || ids.trim().isEmpty()) throw new Bad(BAD_PARAM, "missing parameter ids");
    List<Album> out = new ArrayList<>();
    for (String id : ids.split(",")) {
      out.add(album(num(Collections.singletonMap("ids", id), "ids")).album);
    }
    return new BatchAlbumList(out);
  }

  /** q (in title or intro), category_id, page, count; most played first. */
  public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callback) {
    answer(params, callback, CommonRequest::search);
  }

  static SearchAlbumList search(Map<String, String> p) throws Bad {
    String q = p.get("q") == null ? "" : p.get("q").trim().toLowerCase();
    if (q.isEmpty()) throw new Bad(BAD_PARAM, "empty search q");
    boolean inCategory = num(p, "category_id") == CATEGORY;
    int count = positive(p, "count"), page = positive(p, "page");
    List<Entry> list = select(e -> inCategory && (e.album.getAlbumTitle() + "\n"
        + e.album.getAlbumIntro().replaceAll("<[^>]*>", "")).toLowerCase().contains(q), 1);
    return new SearchAlbumList(albums(page(list, page, count)));
  }

  /** trackId: albums sharing a tag with that track's album (not the album itself), most played first. */
  public static void getRelativeAlbumsUseTrackId(Map<String, String> params, IDataCallBack<RelativeAlbums> callback) {
    answer(params, callback, CommonRequest::relative);
  }

  static RelativeAlbums relative(Map<String, String> p) throws Bad {
    long trackId = num(p, "trackId");
    Entry own = find(trackId / 10000);
    if (own == null || trackId < 0 || trackId % 10000 >= own.trackCount) {
      throw new Bad(NOT_FOUND, "unknown track id " + trackId);
    }
    return new RelativeAlbums(albums(select(e -> e != own && !Collections.disjoint(e.tags, own.tags), 1)));
  }
}
