#!/usr/bin/env python3
"""Stand-in for the app's web services, which can't be reached here: the article API, the "generic" CMS API,
the weather API, the podcast API, the player's gateway, geolocation, token and A/B services and the streaming-audience
tag's measurement service (auth, collect, compact; what it received is listed by GET streamingtag/received), plus the
media their answers name. It answers from the data files in data/ by path and parameters, in the JSON shapes of the
app's entity classes. The app reaches it through the Java system property outremer.backend=http://127.0.0.1:PORT,
which turns https://HOST/PATH into http://127.0.0.1:PORT/PATH: routes look at the path alone (host names never
reach this server) and tell services apart by path pattern and parameters.

    python3 stubs/backend/server.py [--port 8765]      # binds 127.0.0.1; stops on SIGTERM or Ctrl-C
"""
import argparse
import json
import os
import re
import signal
import struct
import sys
import threading
import time
import unicodedata
import zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit
from zoneinfo import ZoneInfo

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
# The TV channel as the CMS paths name it: letters, a digit, letters, then the territory suffix ("_reunion").
CHANNEL = r'[a-z]+\d[a-z]*'


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return {k: v for k, v in json.load(f).items() if not k.startswith('_')}


TERRITORIES = load('territories.json')
ARTICLES = load('articles.json')
GENERIC = load('generic.json')
WEATHER = load('weather.json')
PODCASTS = load('podcasts.json')['podcasts']
PLAYER = load('player.json')
PROGRAMS = {p['id']: p for p in GENERIC['programs']}
VIDEOS = {v['id']: v for v in GENERIC['videos']}
COLLECTIONS = {c['id']: c for c in GENERIC['collections']}


class NotFound(Exception):
    pass


class BadRequest(Exception):
    pass


def slug(text):
    text = unicodedata.normalize('NFKD', text).encode('ascii', 'ignore').decode().lower()
    return re.sub(r'[^a-z0-9]+', '-', text).strip('-')


def iso(ts):
    return datetime.fromtimestamp(ts, timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')


def without_channel(path):
    """A programme path as the CMS knows it, less a leading channel name ("<channel>_reunion_..." is "reunion_...")."""
    return re.sub('^%s_' % CHANNEL, '', path)


def territory_of_suffix(suffix):
    for tag, t in TERRITORIES.items():
        if t['suffix'] == (suffix or ''):
            return tag
    raise NotFound('territory ' + suffix)


class Answers:
    """Builds the answers for one request; base is this server's own address as the client called it."""

    def __init__(self, base):
        self.base = base
        self.now = int(time.time())

    # --- shared pieces -------------------------------------------------------------------------------------
    def image_url(self, name):
        return '%s/images/%s.png' % (self.base, name)

    def urls(self, name, sizes=(150, 265, 300, 400, 450, 800, 1024, 2500)):
        return {'w:%d' % w: self.image_url(name) for w in sizes}

    def images(self, name, sizes=(150, 265, 300, 400, 450, 800, 1024, 2500)):
        return [{'type': t, 'urls': self.urls(name, sizes)} for t in ('vignette_16x9', 'vignette_3x4', 'carre')]

    @staticmethod
    def marker(page):
        return {'custom_variables': None, 'indicators': None, 'level_2': None, 'page': page}

    def broadcast_time(self, video):
        day = datetime.fromtimestamp(self.now, timezone.utc) - timedelta(days=video['days_ago'])
        start = int(day.replace(hour=video['hour'], minute=0, second=0, microsecond=0).timestamp())
        return min(start, self.now - video['duration'])

    # --- the generic CMS API ---------------------------------------------------------------------------------
    def category(self, label):
        return {'call_to_action': None, 'call_to_action_url': None, 'id': zlib.crc32(label.encode()) % 1000, 'images': [],
                'integral_counter': 0, 'label': label, 'marker': self.marker(slug(label)), 'type': 'category',
                'url_complete': slug(label)}

    def program(self, p):
        count = sum(1 for v in VIDEOS.values() if v['program'] == p['id'])
        return {'ads_blocked': False, 'broadcast_box': None, 'call_to_action': None, 'call_to_action_url': None,
                'channel': p['territory'], 'color': None, 'description': p['description'], 'headline_title': None,
                'id': p['id'], 'images': self.images(p['image']), 'integral_counter': count, 'label': p['label'],
                'label_edito': p['label'], 'marker': self.marker(p['path']), 'program_path': p['path'],
                'recommendation': False, 'saison': None, 'sound': None, 'sponsored': False,
                'synopsis': p['synopsis'], 'type': 'program'}

    def item(self, kind, key):
        """An Item of the CMS: a video, or a programme or collection as a tile."""
        base = {'ads_blocked': False, 'begin_date': None, 'program_path': None, 'broadcast_begin_date': None,
                'broadcast_channel': None, 'broadcast_end_date': None, 'casting': None, 'category': None,
                'channel': None, 'characters': None, 'description': None, 'director': None, 'downloadable': False,
                'duration': None, 'end_date': None, 'episode': None, 'episode_title': None, 'event': None,
                'headline_title': None, 'is_audio_descripted': False, 'is_live': False, 'is_multi_lingual': False,
                'is_published': True, 'is_recommended': False, 'is_subtitled': False, 'login': False,
                'marker_piano': None, 'presenter': None, 'producer': None, 'production_year': None, 'program': None,
                'rating_csa': 'TP', 'rating_csa_code': 'TP', 'season': None, 'si_id': None, 'sponsored': False,
                'visible': True, 'subtitle': None, 'synopsis': None}
        if kind == 'video':
            v = VIDEOS.get(key) or self.fail(key)
            p = PROGRAMS[v['program']]
            begin = self.broadcast_time(v)
            day = datetime.fromtimestamp(begin, timezone.utc).strftime('%d/%m/%Y')
            base.update({'begin_date': begin, 'broadcast_begin_date': begin, 'broadcast_end_date': begin + v['duration'],
                         'end_date': begin + 30 * 86400, 'broadcast_channel': p['territory'],
                         'category': self.category(p['category']), 'channel': p['territory'],
                         'description': p['description'], 'duration': v['duration'], 'episode': v['episode'],
                         'episode_title': v['episode_title'], 'id': v['id'], 'images': self.images(v['image']),
                         'label': 'Épisode %d' % v['episode'] if v['episode'] else v['episode_title'],
                         'marker': self.marker(v['si_id']), 'program': self.program(p), 'si_id': v['si_id'],
                         'marker_piano': {'contextual_properties': None, 'additional_properties': {
                             'content_status': 'replay', 'content_diffusion_date': day,
                             'video_factory_id': v['si_id']}},
                         'subtitle': 'Diffusé le ' + day, 'synopsis': p['synopsis'], 'title': v['title'],
                         'type': v['type']})
        elif kind == 'program':
            p = PROGRAMS.get(key) or self.fail(key)
            base.update({'id': p['id'], 'images': self.images(p['image']), 'label': p['label'], 'title': p['label'],
                         'program_path': p['path'], 'category': self.category(p['category']),
                         'description': p['description'], 'synopsis': p['synopsis'], 'marker': self.marker(p['path']),
                         'type': 'program'})
        else:
            c = COLLECTIONS.get(key) or self.fail(key)
            base.update({'id': c['id'], 'images': self.images(c['image']), 'label': c['label'], 'title': c['label'],
                         'program_path': str(c['id']), 'category': self.category(c['category']),
                         'description': c['description'], 'synopsis': c['synopsis'],
                         'marker': self.marker(str(c['id'])), 'type': 'collection'})
        return base

    @staticmethod
    def fail(key):
        raise NotFound(str(key))

    def contents(self, id_or_path):
        id_or_path = without_channel(id_or_path)
        for kind, table in (('program', PROGRAMS), ('collection', COLLECTIONS), ('video', VIDEOS)):
            if id_or_path.isdigit() and int(id_or_path) in table:
                return self.item(kind, int(id_or_path))
        for p in PROGRAMS.values():
            if p['path'] == id_or_path:
                return self.item('program', p['id'])
        for v in VIDEOS.values():
            if v['si_id'] == id_or_path:
                return self.item('video', v['id'])
        raise NotFound(id_or_path)

    def replays(self, video_ids, kind, query):
        """A page of videos, newest first: size (default 20) items from page (from 0)."""
        videos = sorted((VIDEOS[i] for i in video_ids), key=lambda v: -self.broadcast_time(v))
        size = max(1, int(query.get('size', 20)))
        page = max(0, int(query.get('page', 0)))
        last = max(0, (len(videos) - 1) // size)
        chunk = videos[page * size:(page + 1) * size]
        return {'cursor': {'count': len(chunk), 'current': page, 'last': last, 'next': page + 1 if page < last else None,
                           'total_count': len(videos), 'type': 'page'},
                'items': [self.item('video', v['id']) for v in chunk], 'type': kind}

    def program_contents(self, path, query):
        path = without_channel(path)
        for p in PROGRAMS.values():
            if p['path'] == path or str(p['id']) == path:
                return self.replays([v['id'] for v in VIDEOS.values() if v['program'] == p['id']], 'program', query)
        raise NotFound(path)

    def collection(self, cid, query):
        c = COLLECTIONS.get(int(cid)) if cid.isdigit() else None
        if c is None:
            raise NotFound(cid)
        return self.replays(c['items'], 'collection', query)

    def tile(self, ref, channel):
        """An item of a page. A channel's page names its territory's programmes with the channel in front, as the
        site's programme links do ("<channel>_reunion_..."; the data keeps "reunion_...")."""
        kind, key = ref.split(':')
        item = self.item(kind, int(key))
        if channel and kind == 'program' and item['program_path'].startswith(PROGRAMS[int(key)]['territory'] + '_'):
            item['program_path'] = channel + '_' + item['program_path']
        return item

    def page(self, key, channel=None):
        if key not in GENERIC['pages']:
            # A programme's page without editorialized blocks of its own (the programme page asks for it with its replays).
            if any(p['path'] == without_channel(key) for p in PROGRAMS.values()):
                return []
            raise NotFound(key)
        return [{'id': u['id'], 'items': [self.tile(ref, channel) for ref in u['items']],
                 'label': u['label'], 'order': n + 1, 'sponsored': False, 'type': 'universe'}
                for n, u in enumerate(GENERIC['pages'][key])]

    def grid(self, tag):
        """The day's programme grid from the programme on air on (the app shows the first as the live one); times
        in seconds."""
        quarter = self.now - self.now % 900
        items = []
        for n, g in enumerate(GENERIC['grids'][tag]):
            p = PROGRAMS[g['program']]
            begin, length = quarter + g['start_min'] * 60, g['duration_min'] * 60
            if begin + length <= self.now:
                continue
            items.append({
                'ads_blocked': False, 'begin_date': begin, 'broadcast_begin_date': begin,
                'broadcast_channel': tag, 'broadcast_end_date': begin + length, 'casting': None,
                'category': self.category(p['category']),
                'channel': {'call_to_action': None, 'call_to_action_url': None, 'channel_path': tag,
                            'channel_url': tag, 'id': TERRITORIES[tag]['region_id'], 'images': [],
                            'label': TERRITORIES[tag]['name'], 'marker': self.marker(tag), 'si_id': tag,
                            'synopsis': None, 'type': 'channel'},
                'characters': None, 'description': p['description'], 'director': None, 'downloadable': False,
                'duration': length, 'end_date': begin + length, 'episode': None, 'episode_title': g['title'],
                'event': None, 'headline_title': None, 'id': 90000 + n, 'images': self.images(p['image'], (25, 150, 265, 300, 400, 450, 800, 1024, 2500)),
                'is_audio_descripted': False, 'is_live': begin <= self.now < begin + length, 'is_multi_lingual': False,
                'is_published': True, 'is_recommended': False, 'is_subtitled': False, 'login': False,
                'marker': self.marker(g['si_id']), 'presenter': None, 'producer': None, 'production_year': None,
                'program': self.program(p), 'rating_csa': 'TP', 'rating_csa_code': 'TP', 'season': None,
                'si_id': g['si_id'], 'sponsored': False, 'title': g['title'], 'type': 'diffusion', 'visible': True})
        return {'items': items, 'label': TERRITORIES[tag]['name'], 'type': 'directs'}

    # --- the article API ------------------------------------------------------------------------------------
    def article(self, tag, a):
        t = TERRITORIES[tag]
        date = iso(self.now - a['age_hours'] * 3600)
        media = {'context': None, 'createDate': date, 'credit': 'Rédaction', 'description': a['title'],
                 'disclaimer': None, 'file': a['image'] + '.png', 'formats': {
                     'mobile': self.image_url(a['image']), 'small_thumbnail': self.image_url(a['image']),
                     'tablet': self.image_url(a['image']), 'thumbnail': self.image_url(a['image'])},
                 'id': a['id'], 'modifyDate': date, 'originalHeight': 90, 'originalWidth': 160,
                 'path': a['image'] + '.png', 'snapshots': [], 'title': a['title'], 'type': 'image',
                 'url': self.image_url(a['image'])}

        def taxon(label, kind):
            return {'chartbeatLabel': label, 'children': [], 'context': None, 'description': label,
                    'displayLabel': label, 'facebookId': None, 'id': zlib.crc32(label.encode()) % 1000, 'label': label,
                    'labels': None, 'parent': None, 'pianoId': slug(label), 'seo': None, 'timezone': t['utc_offset'],
                    'title': label, 'tmsLabel': slug(label), 'type': kind, 'url': slug(label),
                    'urlComplete': '%s/%s' % (tag, slug(label))}
        url = '%s/%s/article-%d.html' % (self.base, tag, a['id'])
        return {'author': [{'name': 'Rédaction'}], 'canonicalUrl': url, 'context': None, 'creationDate': date,
                'description': a['description'], 'displayOrder': None, 'firstPublicationDate': date, 'id': a['id'],
                'labels': None, 'lastPublicationDate': date, 'linkType': None, 'localisations': [], 'media': [media],
                'mediaCall': media, 'mediaMain': None, 'path': 'article-%d' % a['id'],
                'region': dict(taxon(t['name'], 'Region'), id=t['region_id']), 'target': None,
                'taxonomies': [taxon(a['tag'], 'Tag')],
                'territory': tag, 'text': a['description'],
                'thematics': [{k: v for k, v in taxon(a['thematic'], 'Thematic').items()
                               if k in ('children', 'context', 'description', 'id', 'label', 'parent', 'seo', 'title',
                                        'type', 'url', 'urlComplete')}],
                'title': a['title'], 'type': a['type'], 'updatedDate': date, 'url': url, 'urlPage': url}

    def articles(self, tag):
        if tag not in ARTICLES:
            raise NotFound(tag)
        return [self.article(tag, a) for a in sorted(ARTICLES[tag], key=lambda a: a['age_hours'])]

    def articles_by_tag(self, tag, category):
        """The articles under a tag path (a tag covers the tags below it), of one territory or, when r is empty,
        of all of them, newest first."""
        if tag and tag not in ARTICLES:
            raise NotFound(tag)
        wanted = [slug(part) for part in category.strip('/').split('/')]
        chosen = [(t, a) for t in ([tag] if tag else ARTICLES) for a in ARTICLES[t]
                  if [slug(part) for part in a.get('tag_path', a['tag']).split('/')][:len(wanted)] == wanted]
        return [self.article(t, a) for t, a in sorted(chosen, key=lambda ta: ta[1]['age_hours'])]

    def article_page(self, tag, aid):
        for a in ARTICLES.get(tag, []):
            if a['id'] == aid:
                return '<html><head><meta charset="utf-8"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>' % (
                    a['title'], a['title'], a['description'])
        raise NotFound(str(aid))

    # --- podcasts -------------------------------------------------------------------------------------------
    def audio_data(self, p):
        return {'id': p['id'], 'title': p['title'], 'subtitle': p['subtitle'], 'description': p['description'],
                'imageUrl': self.image_url(p['image']), 'metadata': p['metadata']}

    def top_podcasts(self, tag):
        if tag not in TERRITORIES:
            raise NotFound(tag)
        return [self.audio_data(p) for p in PODCASTS if p['top'] and p['metadata']['station'] == tag]

    def podcast_list(self, query):
        """metadata.X__ilike=V: V as a case-blind pattern (% for any text); metadata.X=V: equal."""
        chosen = PODCASTS
        for key, value in query.items():
            if not key.startswith('metadata.'):
                continue
            field, _, op = key[len('metadata.'):].partition('__')
            if op == 'ilike':
                rx = re.compile('^' + '.*'.join(map(re.escape, value.lower().split('%'))) + '$')
                chosen = [p for p in chosen if rx.match(str(p['metadata'].get(field, '')).lower())]
            else:
                chosen = [p for p in chosen if str(p['metadata'].get(field)) == value]
        return {'data': [self.audio_data(p) for p in chosen]}

    def podcast(self, pid):
        for p in PODCASTS:
            if p['id'] == pid:
                return p
        raise NotFound(pid)

    def episodes(self, pid):
        p = self.podcast(pid)
        eps = [{'description': e['description'], 'episodeType': 'full',
                'file': {'duration': str(e['duration']), 'link': '%s/podcasts/%s/%s.mp3' % (self.base, pid, e['id']),
                         'size': str(os.path.getsize(os.path.join(DATA, 'media', 'audio.mp3')))},
                'id': e['id'], 'imageUrl': self.image_url(p['image']), 'links': [], 'metadata': {}, 'notes': None,
                'number': {'episode': str(n + 1), 'season': '1'}, 'participants': [{'link': None, 'name': 'Rédaction'}],
                'publicationDate': iso(self.now - e['days_ago'] * 86400), 'subtitle': e['subtitle'], 'tags': [],
                'title': e['title'], 'website': None} for n, e in enumerate(p['episodes'])]
        return {'data': {'count': len(eps), 'episodes': eps}, 'status': 'success'}

    # --- weather --------------------------------------------------------------------------------------------
    def city_search(self, query):
        if not query.strip():
            raise BadRequest('empty query')
        q = slug(query)
        return [c for c in WEATHER['cities'] if q in slug(c['name'])]

    def weather(self, location):
        wanted = sorted(slug(part) for part in location.split(','))
        for c in WEATHER['cities']:
            if sorted(slug(part) for part in c['location'].split(',')) == wanted:
                f = WEATHER['forecasts'][c['code']]
                break
        else:
            raise NotFound(location)
        current = {k: f[k] for k in ('symbol', 'symbolPhrase', 'temperature', 'feelsLikeTemp', 'minTemp', 'maxTemp',
                                     'windSpeed', 'windDir', 'windDirString', 'aqi', 'precipProb', 'precipType',
                                     'precipRate')}
        current['time'] = datetime.fromtimestamp(self.now, timezone.utc).strftime('%Y-%m-%dT%H:%M+0000')
        hour = self.now - self.now % 3600
        hourly = [{'symbol': f['symbol'], 'temperature': t, 'precipProb': f['precipProb'],
                   'time': datetime.fromtimestamp(hour + (n + 1) * 3600, timezone.utc).strftime('%Y-%m-%dT%H:%M+0000')}
                  for n, t in enumerate(f['hourly'])]
        today = datetime.fromtimestamp(self.now, ZoneInfo(c['timezone'])).date()
        # The city's date, read by the app as a UTC time (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') and named in the device's time
        # zone: 11:00 UTC keeps that date on devices from UTC-10 to UTC+12 (every territory).
        daily = [{'date': (today + timedelta(days=n)).isoformat() + 'T11:00:00.000Z', 'minTemp': lo, 'maxTemp': hi, 'symbol': sym,
                  'symbolPhrase': phrase, 'minFeelsLikeTemp': lo + 1, 'maxFeelsLikeTemp': hi + 2,
                  'maxWindSpeed': f['windSpeed'] + 5, 'maxWindGust': f['windSpeed'] + 15, 'windDir': f['windDir']}
                 for n, (lo, hi, sym, phrase) in enumerate(f['daily'])]
        return {'currentForecast': current, 'dailyForecast': daily, 'hourlyForecast': hourly}

    # --- the player's services ------------------------------------------------------------------------------
    def piano_marker(self, title, status):
        return {'isTrackingEnabled': True, 'siteId': 100000, 'contentType': 'video', 'contentStatus': status,
                'channel': 'tv', 'program': title, 'server': 'collect.invalid', 'contentDiffusionDate': None,
                'contentTitle': title, 'videoFactoryId': None, 'season': None, 'category': None, 'subCategory': None}

    def estat_marker(self, kind, media_id, title, channel, program, broadcast):
        """The eStat markers of a medium: the serial of its counter (live, replay or audio, as the measurement
        service below knows them), its stream and its levels; the player fills the levels it leaves out."""
        live = kind != 'replay'
        return {'serial': PLAYER['estat']['serials'][kind], 'stream_name': title, 'stream_genre': None, 'dom': None,
                'media_content_id': media_id, 'media_diff_mode': 'LIVE' if live else 'TVOD', 'media_channel': channel,
                'level1': channel, 'level2': program, 'level3': title, 'level4': 'direct' if live else 'replay',
                'level5': datetime.fromtimestamp(broadcast, timezone.utc).strftime('%d/%m/%Y'),
                'new_level_1': channel, 'new_level_2': program, 'new_level_3': kind,
                **{'new_level_%d' % n: None for n in (4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15)}, 'net_measurement': None}

    def info_video(self, vid):
        if vid in PLAYER['live']:
            live = PLAYER['live'][vid]
            title, image, duration, is_live = live['title'], live['territory'], 0, True
            broadcast = self.now - self.now % 900
            channel, program = live['territory'], live['title']
        else:
            v = next((v for v in VIDEOS.values() if v['si_id'] == vid), None)
            if v is None:
                raise NotFound(vid)
            title, image, duration, is_live = v['title'], v['image'], v['duration'], False
            broadcast = self.broadcast_time(v)
            channel, program = PROGRAMS[v['program']]['territory'], PROGRAMS[v['program']]['label']
        return {'meta': {'id': vid, 'title': title, 'additional_title': None, 'image_url': self.image_url(image),
                         'broadcasted_at': iso(broadcast),
                         'images': {'carre': self.image_url(image), 'vignette_16x9': self.image_url(image)}},
                'video': {'url': '%s/streams/%s/%s' % (self.base, quote(vid), 'live.m3u8' if is_live else 'video.m3u8'),
                          'is_live': is_live, 'workflow': 'token-akamai', 'token': self.base + '/esi/TA',
                          'duration': duration, 'timeshiftable': None, 'is_timeshiftable': False,
                          'is_highlightable': vid in PLAYER['highlights'], 'drm_type': None, 'license_type': None,
                          'dai_type': None, 'spritesheets': [], 'offline': None, 'coming_next': None,
                          'skip_intro': None, 'skip_recap': None},
                'markers': {'piano': self.piano_marker(title, 'live' if is_live else 'replay'),
                            'estat': self.estat_marker('live' if is_live else 'replay', vid, title, channel, program,
                                                       broadcast),
                            'npaw': None, 'pub': None}}

    def info_audio(self, aid):
        a = PLAYER['audio'].get(aid) or self.fail(aid)
        return {'meta': {'id': aid, 'title': a['title'], 'additional_title': None, 'image_url': self.image_url(aid),
                         'images': {'carre': self.image_url(aid), 'vignette_16x9': self.image_url(aid)}},
                'audio': {'url': '%s/streams/%s/audio.mp3' % (self.base, quote(aid)), 'duration': a['duration']},
                'markers': {'piano': self.piano_marker(a['title'], 'live'),
                            'estat': self.estat_marker('audio', aid, a['title'], aid, a['title'], self.now),
                            'npaw': None, 'pub': None}}

    def epg(self, vid):
        live = PLAYER['live'].get(vid) or self.fail(vid)
        grid = self.grid(live['territory'])['items']
        return [{'duration': g['duration'], 'programs': [{'id': g['si_id'], 'title': g['title'],
                                                          'date': iso(g['broadcast_begin_date']),
                                                          'expected_duration': g['duration']}]}
                for g in grid if g['broadcast_begin_date'] <= self.now]

    def highlights(self, vid):
        return [{'id': '%s-%d' % (vid, n), 'title': h['title'], 'event_name': h['title'], 'category': 'live',
                 'highlighted_at': iso(self.now - h['minutes_ago'] * 60),
                 'image_url': self.image_url('highlight')} for n, h in enumerate(PLAYER['highlights'].get(vid, []))]

    def token(self, url):
        if not url:
            raise BadRequest('url missing')
        url = unquote(url)
        return {'url': url + ('&' if '?' in url else '?') + 'token=exp%3D' + str(self.now + 3600)}

    def live_playlist(self):
        """A live window of three entries that moves every 2 s; the one short segment is looped."""
        seq = self.now // 2
        lines = ['#EXTM3U', '#EXT-X-VERSION:3', '#EXT-X-TARGETDURATION:2', '#EXT-X-MEDIA-SEQUENCE:%d' % seq,
                 '#EXT-X-DISCONTINUITY-SEQUENCE:%d' % seq]
        for n in range(3):
            lines += ['#EXT-X-DISCONTINUITY', '#EXTINF:2.0,', 'segment0.ts?n=%d' % (seq + n)]
        return '\n'.join(lines) + '\n'


def png(width=16, height=9, rgb=(70, 110, 160)):
    """A small solid-colour PNG (the placeholder for every image the answers name)."""
    raw = b''.join(b'\x00' + bytes(rgb) * width for _ in range(height))

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def media(name):
    with open(os.path.join(DATA, 'media', name), 'rb') as f:
        return f.read()


JSON, MP3 = 'application/json; charset=utf-8', 'audio/mpeg'
M3U8, TS = 'application/vnd.apple.mpegurl', 'video/mp2t'

# (pattern on the path without its leading slash, handler(answers, match, query) -> (content type, body))
ROUTES = [
    # article API
    (r'api/app/contents/([^/]+)/?', lambda a, m, q: (JSON, a.articles(m[1]))),
    (r'api/app/contents-by-tag/(.+?)/?', lambda a, m, q: (JSON, a.articles_by_tag(q.get('r', ''), unquote(m[1])))),
    (r'api/app/podcasts/([^/]+)/?', lambda a, m, q: (JSON, a.top_podcasts(m[1]))),
    # generic CMS API
    (r'(?:.*/)?generic/contents/(.+)', lambda a, m, q: (JSON, a.contents(unquote(m[1])))),
    (r'(?:.*/)?generic/program/(.+)/contents', lambda a, m, q: (JSON, a.program_contents(unquote(m[1]), q))),
    (r'(?:.*/)?generic/collections/([^/]+)', lambda a, m, q: (JSON, a.collection(m[1], q))),
    (r'(?:.*/)?generic/directs/' + CHANNEL + r'(_[a-z-]+)?', lambda a, m, q: (JSON, a.grid(territory_of_suffix(m[1])))),
    (r'(?:.*/)?generic/page/(' + CHANNEL + r')(_[a-z-]+)?', lambda a, m, q: (JSON, a.page(territory_of_suffix(m[2]), m[1]))),
    (r'(?:.*/)?generic/page/(.+)', lambda a, m, q: (JSON, a.page(unquote(m[1])))),
    # weather API
    (r'(?:.*/)?weather/current/(.+)', lambda a, m, q: (JSON, a.weather(unquote(m[1])))),
    (r'(?:.*/)?cities/search', lambda a, m, q: (JSON, a.city_search(q.get('query', '')))),
    # podcast API
    (r'(?:.*/)?podcast', lambda a, m, q: (JSON, a.podcast_list(q))),
    (r'(?:.*/)?podcast/([^/]+)', lambda a, m, q: (JSON, {'data': a.audio_data(a.podcast(unquote(m[1]))),
                                                          'status': 'success'})),
    (r'(?:.*/)?podcast/([^/]+)/episodes', lambda a, m, q: (JSON, a.episodes(unquote(m[1])))),
    # the player's gateway, geolocation, token and A/B services
    (r'videos/(.+)', lambda a, m, q: (JSON, a.info_video(unquote(m[1])))),
    (r'audio/(.+)', lambda a, m, q: (JSON, a.info_audio(unquote(m[1])))),
    (r'epg/(.+)', lambda a, m, q: (JSON, a.epg(unquote(m[1])))),
    (r'highlights/(.+)', lambda a, m, q: (JSON, a.highlights(unquote(m[1])))),
    (r'ws/edgescape\.json', lambda a, m, q: (JSON, {'reponse': {'geo_info': PLAYER['geo']}})),
    (r'esi/TA', lambda a, m, q: (JSON, a.token(q.get('url', '')))),
    (r'(?:.*/)?abtest/v1\.json', lambda a, m, q: (JSON, PLAYER['abtest'])),
    # media and pages the answers name
    (r'streams/[^/]+/live\.m3u8', lambda a, m, q: (M3U8, a.live_playlist().encode())),
    (r'streams/[^/]+/video\.m3u8', lambda a, m, q: (M3U8, media('video.m3u8'))),
    (r'streams/[^/]+/segment0\.ts', lambda a, m, q: (TS, media('segment0.ts'))),
    (r'(?:streams/[^/]+/audio|podcasts/[^/]+/[^/]+|[a-z-]+-128)\.mp3', lambda a, m, q: (MP3, media('audio.mp3'))),
    # the weather icon of a symbol (d100, ...): a square in a colour of its own
    (r'images/forecast-icons/50/([^/]+?)(?:\.png)?',
     lambda a, m, q: ('image/png', png(50, 50, zlib.crc32(m[1].encode()).to_bytes(4, 'big')[:3]))),
    (r'(?:.*/)?[^/]+\.png', lambda a, m, q: ('image/png', png())),
    (r'([a-z]+)/article-(\d+)\.html', lambda a, m, q: ('text/html; charset=utf-8',
                                                       a.article_page(m[1], int(m[2])).encode())),
]
ROUTES = [(re.compile('(?:%s)$' % p), h) for p, h in ROUTES]


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def answer(self, head_only=False):
        parts = urlsplit(self.path)
        path = parts.path.lstrip('/')
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        base = 'http://' + (self.headers.get('Host') or '%s:%d' % self.server.server_address)
        status, kind = 200, JSON
        try:
            for rx, handler in ROUTES:
                m = rx.match(path)
                if m:
                    kind, body = handler(Answers(base), m, query)
                    break
            else:
                raise NotFound(path)
        except NotFound as e:
            status, body = 404, {'code': 404, 'message': 'Not found: %s' % e, 'can_retry': False, 'show_code': True}
        except (BadRequest, ValueError) as e:
            status, body = 400, {'code': 400, 'message': 'Bad request: %s' % e}
        except Exception as e:
            status, body = 500, {'code': 500, 'message': 'Server error: %r' % e}
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode('utf-8')
            kind = JSON
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.send_header('Cache-Control', 'no-store')
        self.end_headers()
        if not head_only:
            self.wfile.write(body)

    def do_GET(self):
        self.answer()

    def do_HEAD(self):
        self.answer(head_only=True)

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        self.rfile.read(length)
        self.answer()

    def log_message(self, fmt, *args):
        sys.stderr.write('[backend] %s\n' % (fmt % args))


# --- the streaming-audience tag's measurement service ------------------------------------------------------------
# auth opens a session (a cmsVI) for a counter serial the gateway names and gives the collect end point in the tag's
# one-line form; collect (hits sent online) and compact (hits kept while offline) accept a session's hits and keep
# them, in the order received, for GET streamingtag/received.
TAG_LOCK = threading.Lock()
TAG_SESSIONS = {}   # cmsVI -> serial of the counter it was opened for
TAG_HITS = []
TAG_EVENTS = ('play', 'pause', 'stop')


def tag_auth(a, query):
    serial = query.get('serial', '')
    if not serial:
        raise BadRequest('serial missing')
    known = serial in PLAYER['estat']['serials'].values()
    with TAG_LOCK:
        cms_vi = '%d%04d' % (a.now, len(TAG_SESSIONS) + 1)
        if known:
            TAG_SESSIONS[cms_vi] = serial
    return 'access=%s|host=%s/streamingtag/collect|cmsVI="%s"' % ('FULL' if known else 'NONE', a.base, cms_vi)


def tag_hit(endpoint, query):
    missing = [k for k in ('serial', 'cmsVI', 'rank', 'event', 'eventType', 'position') if not query.get(k)]
    if missing:
        raise BadRequest('missing ' + ', '.join(missing))
    if query['serial'] not in PLAYER['estat']['serials'].values():
        raise BadRequest('unknown serial ' + query['serial'])
    if query['event'] not in TAG_EVENTS or not query['rank'].isdigit():
        raise BadRequest('event %s, rank %s' % (query['event'], query['rank']))
    int(query['position'])
    with TAG_LOCK:
        # session: the cmsVI is one this service opened for the hit's serial (not one the tag made up offline)
        TAG_HITS.append({'endpoint': endpoint, 'session': TAG_SESSIONS.get(query['cmsVI']) == query['serial'],
                         'params': query})
        return {'accepted': len(TAG_HITS)}


def tag_received():
    with TAG_LOCK:
        return {'sessions': [{'cmsVI': k, 'serial': v} for k, v in TAG_SESSIONS.items()], 'hits': list(TAG_HITS)}


ROUTES += [(re.compile('(?:%s)$' % p), h) for p, h in [
    (r'streamingtag/auth', lambda a, m, q: ('text/plain; charset=utf-8', tag_auth(a, q).encode())),
    (r'streamingtag/(collect|compact)', lambda a, m, q: (JSON, tag_hit(m[1], q))),
    (r'streamingtag/received', lambda a, m, q: (JSON, tag_received())),
]]


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8765)
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    server.daemon_threads = True

    def stop(*_):
        threading.Thread(target=server.shutdown).start()
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    print('[backend] listening on http://127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()
    server.server_close()


if __name__ == '__main__':
    main()
