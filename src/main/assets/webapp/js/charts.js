// Plain stand-in for the chart pages' library (the chart library is not bundled): ixvenex.charts.Func takes the
// calls OBAChart, OBAPieChart and OBAGaugeChart make and draws the data rows on a canvas: bars (first column the
// category, each numeric column a series), a pie or doughnut (first column the label, second the value), or a
// gauge (the first number of the data; setConfig may give {min, max}). A tap on a bar or slice is reported
// through Android.fireEvent as {type: "click", seriesId, category, value}.
var ixvenex = { charts: {} };
ixvenex.charts.Func = (function () {
  var rows = [], doughnut = false, config = {}, hits = [], styles = [], theme = '', orientation = '', loadType = '';
  var colors = ['#5470c6', '#91cc75', '#fac858', '#ee6666', '#73c0de', '#3ba272', '#fc8452', '#9a60b4'];
  function parse(s) { try { return JSON.parse(s); } catch (e) { return s; } }
  function num(v) { var n = parseFloat(v); return isNaN(n) ? null : n; }
  function draw() {
    var c = document.getElementById('chart'), g = c.getContext('2d');
    c.width = window.innerWidth; c.height = window.innerHeight; hits = [];
    g.clearRect(0, 0, c.width, c.height); g.font = '13px sans-serif'; g.textAlign = 'center';
    if (CHART_KIND === 'gauge') { return gauge(c, g); }
    if (!rows.length) { g.fillStyle = '#909399'; g.fillText('无数据', c.width / 2, c.height / 2); return; }
    var cols = Object.keys(rows[0]), cat = cols[0];
    var series = cols.slice(1).filter(function (k) { return rows.some(function (r) { return num(r[k]) !== null; }); });
    if (CHART_KIND === 'pie') { return pie(c, g, cat, series[0]); }
    var max = 0, left = 40, top = 30, w = c.width - left - 10, h = c.height - top - 30;
    rows.forEach(function (r) { series.forEach(function (k) { max = Math.max(max, num(r[k]) || 0); }); });
    g.strokeStyle = '#c0c4cc'; g.beginPath(); g.moveTo(left, top); g.lineTo(left, top + h); g.lineTo(left + w, top + h); g.stroke();
    g.fillStyle = '#606266'; g.textAlign = 'right'; g.fillText(String(max), left - 4, top + 5); g.fillText('0', left - 4, top + h);
    g.textAlign = 'center';
    var slot = w / rows.length, bar = slot * 0.7 / Math.max(series.length, 1);
    rows.forEach(function (r, i) {
      series.forEach(function (k, j) {
        var v = num(r[k]) || 0, bh = max ? v / max * h : 0, x = left + i * slot + slot * 0.15 + j * bar;
        g.fillStyle = colors[j % colors.length]; g.fillRect(x, top + h - bh, bar - 2, bh);
        hits.push({ x: x, y: top + h - bh, w: bar - 2, h: bh, seriesId: k, category: r[cat], value: v });
      });
      g.fillStyle = '#606266'; g.fillText(String(r[cat]), left + (i + 0.5) * slot, top + h + 16);
    });
    series.forEach(function (k, j) { g.fillStyle = colors[j % colors.length]; g.fillRect(left + j * 90, 8, 12, 12);
      g.fillStyle = '#303133'; g.textAlign = 'left'; g.fillText(k, left + j * 90 + 16, 19); });
  }
  function pie(c, g, cat, k) {
    var total = 0, cx = c.width / 2, cy = c.height / 2, rad = Math.min(cx, cy) - 30, a = -Math.PI / 2;
    rows.forEach(function (r) { total += num(r[k]) || 0; });
    rows.forEach(function (r, i) {
      var v = num(r[k]) || 0, da = total ? v / total * 2 * Math.PI : 0, mid = a + da / 2;
      g.fillStyle = colors[i % colors.length]; g.beginPath(); g.moveTo(cx, cy); g.arc(cx, cy, rad, a, a + da); g.closePath(); g.fill();
      hits.push({ a0: a, a1: a + da, seriesId: k, category: r[cat], value: v });
      g.fillStyle = '#303133'; g.fillText(r[cat] + ' ' + v, cx + Math.cos(mid) * (rad + 16), cy + Math.sin(mid) * (rad + 16));
      a += da;
    });
    if (doughnut) { g.fillStyle = '#fff'; g.beginPath(); g.arc(cx, cy, rad * 0.5, 0, 2 * Math.PI); g.fill(); }
  }
  function gauge(c, g) {
    var min = num(config.min) || 0, max = num(config.max) || 100, v = null, cx = c.width / 2, cy = c.height * 0.7;
    var rad = Math.min(cx, cy) - 20, row = rows[0];
    if (row !== undefined) { v = typeof row === 'object' ? Object.keys(row).map(function (k) { return num(row[k]); }).filter(function (n) { return n !== null; })[0] : num(row); }
    g.lineWidth = 18; g.strokeStyle = '#e4e7ed'; g.beginPath(); g.arc(cx, cy, rad, Math.PI, 2 * Math.PI); g.stroke();
    if (v === null || v === undefined) { return; }
    var f = Math.min(Math.max((v - min) / (max - min), 0), 1);
    g.strokeStyle = colors[0]; g.beginPath(); g.arc(cx, cy, rad, Math.PI, Math.PI * (1 + f)); g.stroke();
    g.fillStyle = '#303133'; g.font = '24px sans-serif'; g.fillText(String(v), cx, cy - 10);
  }
  document.addEventListener('click', function (e) {
    var c = document.getElementById('chart'), cx = c.width / 2, cy = c.height / 2;
    var ang = Math.atan2(e.clientY - cy, e.clientX - cx); if (ang < -Math.PI / 2) { ang += 2 * Math.PI; }
    hits.forEach(function (t) {
      var inside = t.a0 !== undefined ? ang >= t.a0 && ang < t.a1
        : e.clientX >= t.x && e.clientX <= t.x + t.w && e.clientY >= t.y && e.clientY <= t.y + t.h;
      if (inside && window.Android) { Android.fireEvent(JSON.stringify({ type: 'click', seriesId: t.seriesId, category: String(t.category), value: String(t.value) })); }
    });
  });
  return {
    refresh: function (data) { var d = parse(data); rows = Array.isArray(d) ? d : (d === '' || d === null ? [] : [d]); draw(); },
    setDoughnut: function (v) { doughnut = String(v).toLowerCase() === 'true'; draw(); },
    setConfig: function (v) { var d = parse(v); config = d && typeof d === 'object' ? d : {}; draw(); },
    setChartStyles: function (v) { styles = parse(v); },
    setTheme: function (v) { theme = v; },
    setExpandOrientation: function (v) { orientation = v; },
    setChartLoadType: function (v) { loadType = v; }
  };
})();
